/*
 * Serializable holder for one teacher annotation: an id, drawn annotations stored as strings, a
 * commit time as a long, and a list of voice annotations. Java serialization of a whole instance
 * only succeeds if the VoicePostil objects in that list are serializable too.
 */
package com.valdavex.onlinelib.entity;

import java.io.Serializable;
import java.util.List;

public class TeacherPostil implements Serializable {

    private String id;
    private List<String> drawPostil;
    private long commitTime;
    private List<VoicePostil> voicePostil;

    public List<VoicePostil> getVoicePostil() {
        return voicePostil;
    }

    public void setVoicePostil(List<VoicePostil> voicePostil) {
        this.voicePostil = voicePostil;
    }

    public long getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(long commitTime) {
        this.commitTime = commitTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getDrawPostil() {
        return drawPostil;
    }

    public void setDrawPostil(List<String> drawPostil) {
        this.drawPostil = drawPostil;
    }
}
