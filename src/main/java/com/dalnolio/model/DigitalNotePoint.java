package com.dalnolio.model;

/**
 * One pen report: the pen's position in its own axes (x 0 to 14800, y 1000 to 21000) and the pressure
 * (0 when the pen is lifted or hovering).
 */
public class DigitalNotePoint {
    private final int x;
    private final int y;
    private final int p;

    public DigitalNotePoint(int x, int y, int p) {
        this.x = x;
        this.y = y;
        this.p = p;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getP() {
        return p;
    }
}
