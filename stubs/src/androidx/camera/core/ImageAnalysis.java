/*
 * Stand-in for CameraX camera-core (served as 1.5.3/1.6.1, but built with Kotlin 2: its classes need
 * kotlin-stdlib 2.x at run time (e.g. ImageCapture fails on kotlin.enums.EnumEntriesKt), and the project
 * is held on Kotlin 1.7.22, whose compiler crashes on stdlib 2.x module files). Only the members the
 * project calls; the camera itself is played by the androidx.camera.view.CameraView stand-in.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

/** The frame-analysis use case: the camera offers it frames, and its analyzer gets them on its executor. */
public final class ImageAnalysis extends UseCase {
    /** The camera hands on the next frame only after the analyzer closed the last one. */
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor mExecutor;
    private Analyzer mAnalyzer;

    private ImageAnalysis() {
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        mExecutor = executor;
        mAnalyzer = analyzer;
    }

    /**
     * The camera's side (used by the CameraView stand-in): hands the frame to the analyzer on its
     * executor; false, with the frame closed, when no analyzer is set.
     */
    public boolean offer(ImageProxy image) {
        Executor executor;
        Analyzer analyzer;
        synchronized (this) {
            executor = mExecutor;
            analyzer = mAnalyzer;
        }
        if (executor == null || analyzer == null) {
            image.close();
            return false;
        }
        executor.execute(() -> analyzer.analyze(image));
        return true;
    }

    public static final class Builder {
        /** Only STRATEGY_KEEP_ONLY_LATEST is played. */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
