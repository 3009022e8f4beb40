package com.dalnolio.digitalNote;

import java.util.TimerTask;

/**
 * Timer task that reports upload speed and estimated progress once per scheduled period.
 */
public class DigitalNoteUploadStatus extends TimerTask {
    final DigitalNoteController controller;
    private int mUseTime = 0;
    private float mSpeedOfUploadFile = 0.0f;
    private float mPercentageOfUploadFile = 0.0f;
    private String mSpeedOfUploadFileStr;
    private float mTotalSizeOfUploadFile;

    public DigitalNoteUploadStatus(DigitalNoteController digitalNoteController) {
        this.controller = digitalNoteController;
    }

    public DigitalNoteUploadStatus(DigitalNoteController digitalNoteController, String speedOfUploadFileStr, int totalSizeOfUploadFile) {
        this.controller = digitalNoteController;
        this.mSpeedOfUploadFileStr = speedOfUploadFileStr;
        this.mTotalSizeOfUploadFile = (float) totalSizeOfUploadFile;
    }

    public String getSpeedOfUploadFileStr() {
        return this.mSpeedOfUploadFileStr;
    }

    public void setSpeedOfUploadFileStr(String speedOfUploadFileStr) {
        this.mSpeedOfUploadFileStr = speedOfUploadFileStr;
    }

    public int getTotalSizeOfUploadFile() {
        return (int) this.mTotalSizeOfUploadFile;
    }

    public void setTotalSizeOfUploadFile(int totalSizeOfUploadFile) {
        this.mTotalSizeOfUploadFile = (float) totalSizeOfUploadFile;
    }

    public void run() {
        // Halving the hex length gives the bytes received since the last tick, when each byte is
        // two hex digits.
        this.mSpeedOfUploadFile = (float) (this.mSpeedOfUploadFileStr.length() / 2);
        if (this.mTotalSizeOfUploadFile > 0.0f && this.mSpeedOfUploadFile > 0.0f) {
            // Example: total 30000, speed 1000, mUseTime 5. Expected ticks are 30000/3/1000 = 10,
            // so the percentage is 5*100/10 = 50.
            this.mPercentageOfUploadFile = ((float) (((double) this.mUseTime) * 100.0d)) / ((float) ((((double) this.mTotalSizeOfUploadFile) / 3.0d) / ((double) this.mSpeedOfUploadFile)));
        }
        if (this.mTotalSizeOfUploadFile > 0.0f) {
            // Held at 90 so the estimate never reports completion.
            if (this.mPercentageOfUploadFile > 90.0f) {
                this.mPercentageOfUploadFile = 90.0f;
            }
            this.controller.callback.onUploadStatusNotify(this.mSpeedOfUploadFile, (int) this.mPercentageOfUploadFile, this.mTotalSizeOfUploadFile);
        } else {
            // -1 marks the total size as unknown.
            this.controller.callback.onUploadStatusNotify(this.mSpeedOfUploadFile, -1.0f, -1.0f);
        }
        this.mUseTime++;
        // Reset so the next tick counts only new data.
        this.mSpeedOfUploadFileStr = "";
        DigitalNoteController.speedOfUploadFileStr = "";
    }
}
