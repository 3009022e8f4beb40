/*
 * A view animation that turns its target in 3D about one axis, from one angle to another. Each
 * frame it interpolates the angle, builds a camera matrix and moves the pivot to the given center.
 * The x flag picks the Y axis, for a horizontal turn, or the X axis for a vertical one.
 */
package com.valdavex.onlinelib.custom_view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3D extends Animation {
	private float mCenterX;
	private float mCenterY;
	private float fromDegree;
	private float toDegree;

	private boolean  x;

	private Camera mCamera;

	public Rotate3D(float fromDegree, float toDegree, float centerX, float centerY, boolean x) {
		this.fromDegree = fromDegree;
		this.toDegree = toDegree;
		this.mCenterX = centerX;
		this.mCenterY = centerY;
		this.x = x;
	}

	public void setCenter(float x, float y) {
		this.mCenterX = x;
		this.mCenterY = y;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// A new Camera is made each time the animation is initialized, so applyTransformation
		// depends on initialize having run first.
		mCamera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// For example, fromDegree 0, toDegree 180 at interpolatedTime 0.5 gives 90, which takes
		// the snap branch below.
		float degree=fromDegree + (toDegree - fromDegree) * interpolatedTime;
		float centerX = mCenterX;
		float centerY = mCenterY;
		Matrix matrix = t.getMatrix();
		
		// Beyond ±76 degrees, snap straight to an edge-on angle
		if(degree<=-76.0f){
			mCamera.save();
			rotate(-90);
			mCamera.getMatrix(matrix);
			mCamera.restore();
		} else if(degree>=76.0f) {
			mCamera.save();
			rotate(90);
			mCamera.getMatrix(matrix);
			mCamera.restore();
		} else {
			mCamera.save();
			// The depth shift, taken from the center coordinate on the turning axis, is applied
			// before the rotation and undone after it.
			mCamera.translate(0, 0, x ? centerX : centerY);
			rotate(degree);
			mCamera.translate(0, 0, x ? -centerX : -centerY);
			mCamera.getMatrix(matrix);
			mCamera.restore();
		}

		// The pre- and post-translations move the pivot from the top-left corner to (centerX,
		// centerY).
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	private void rotate(float y) {
		if (x) {
			mCamera.rotateY(y);
		} else {
			mCamera.rotateX(y);
		}
	}
}
