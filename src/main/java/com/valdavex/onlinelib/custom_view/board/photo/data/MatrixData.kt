/*
 * Copies six affine entries out of a row-major 3x3 value array, in the layout used by Android's
 * Matrix.getValues.
 */
package com.valdavex.onlinelib.custom_view.board.photo.data

class MatrixData constructor(matrixValue: FloatArray) {
    var a = 0.0f
    var b = 0.0f
    var c = 0.0f
    var d = 0.0f
    var tx = 0.0f
    var ty = 0.0f

    init {
        // The array needs at least six values. Index 3 goes to b and index 1 goes to c.
        this.a = matrixValue[0]
        this.b = matrixValue[3]
        this.c = matrixValue[1]
        this.d = matrixValue[4]
        this.tx = matrixValue[2]
        this.ty = matrixValue[5]
    }
}
