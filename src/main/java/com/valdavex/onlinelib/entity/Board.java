/*
 * Describes a board by its protobuf BoardType, key and URL, plus the flag needRequestBoardData.
 * The flag is the only field that can change after construction.
 */
package com.valdavex.onlinelib.entity;

import pb.WebSocketPb;

public class Board {

    private WebSocketPb.BoardType boardType;
    private String boardKey;
    private String url;
    /**
     * The only field with a setter; the other three are fixed by the constructor.
     */
    private boolean needRequestBoardData;

    public Board(WebSocketPb.BoardType boardType, String boardKey, String url, boolean needRequestBoardData) {
        this.boardType = boardType;
        this.boardKey = boardKey;
        this.url = url;
        this.needRequestBoardData = needRequestBoardData;
    }

    public WebSocketPb.BoardType getBoardType() {
        return boardType;
    }

    public String getBoardKey() {
        return boardKey;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedRequestBoardData() {
        return needRequestBoardData;
    }

    public void setNeedRequestBoardData(boolean needRequestBoardData) {
        this.needRequestBoardData = needRequestBoardData;
    }
}
