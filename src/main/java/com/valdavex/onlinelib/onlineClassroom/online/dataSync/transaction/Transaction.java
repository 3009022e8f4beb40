/*
 * Represents one synchronised classroom operation as a serializable value and converts it to and
 * from a text line of the form "<command number>:<comma-separated fields>;". Constructors and
 * static factories each fill only the fields their command uses and leave the rest at their
 * defaults. pack chooses a field layout from the command and formats it. unpack reads the number
 * before the colon, chooses a layout from the caller's command or the parsed one, and rebuilds the
 * object through the same constructors and factories. For every command, the two methods must
 * agree on the order and count of fields.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction;

import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand;

import java.io.Serializable;
import java.util.Locale;

/**
 * A single instance carries the fields of every command kind, and the command decides which of
 * them are meaningful. Fields that a command's layout does not include keep their defaults, for
 * example x and y at 0 or videoState at -1.
 */
public class Transaction implements Serializable {

    /**
     * The no-argument constructor and every factory start from this value, and each factory then
     * overwrites it with its own command.
     */
    private OnlineOptCommand command = OnlineOptCommand.WHITE_START;
    private float x = 0;
    private float y = 0;
    private int rgb;
    private int size;
    /**
     * Holds the board key for stroke, clear, change-page, revoke and photo messages. For
     * WHITE_PPT_SYNC_STATE it also holds the ppt path passed to pptSyncState.
     */
    private String boardKey;
    private String pathKey;
    private int type;

    private String photoKey;
    private String photoSrc;
    private float width;
    private float height;
    /**
     * a, b, c, d, tx and ty travel together in that order in the add, copy and move photo layouts.
     * The reset-photo layout carries only tx and ty.
     */
    private float a;
    private float b;
    private float c;
    private float d;
    private float tx;
    private float ty;

    /**
     * Packed only in the photo add/copy/sync and page-line layouts. The move and reset photo cases
     * of unpack set it to "".
     */
    private String uid;
    private int end;

    /**
     * Shared by the page-line, add-page and question-answer-state layouts, which each write it in
     * a different position.
     */
    private int page;
    private String url; // 图片路径 问答路径
    private String likeUsers; // 拥有点赞数的账号
    private String questionFontSize; // 问答文字大小
    /**
     * Packed before likeUsers so that unpack can treat everything after the first comma as the
     * like list.
     */
    private String barrageType;
    private String initiateAnswerFirst;
    private String studentAnswerFirst;
    private String account;
    private String voteId;

    private int camera; //相机

    private int startAnswer;

    private int videoState = -1; //视频状态 -1:默认

    private float videoProgress; //视频播放进度

    private int pptState;

    private String pdfState; // 正在播放的pdf

    /**
     * Not part of any pack layout, so a pack/unpack round trip returns 0 here.
     */
    private long time; //同步时间

    public Transaction() {

    }

    public Transaction(OnlineOptCommand command) {
        this.command = command;
    }

    /**
     * Builds a stroke point for WHITE_START, WHITE_MOVE and WHITE_END. The argument order x, y,
     * rgb, size, type, boardKey, pathKey matches the field order pack writes and unpack reads.
     */
    public Transaction(OnlineOptCommand command, float x, float y, int rgb, int size, int type, String boardKey, String pathKey) {
        this.command = command;
        this.x = x;
        this.y = y;
        this.rgb = rgb;
        this.size = size;
        this.type = type;
        this.boardKey = boardKey;
        this.pathKey = pathKey;
    }

    /**
     * Used for WHITE_REVOKE_LINE, which packs boardKey then pathKey.
     */
    public Transaction(OnlineOptCommand command, String boardKey, String pathKey) {
        this.command = command;
        this.boardKey = boardKey;
        this.pathKey = pathKey;
    }

    /**
     * Used for WHITE_CLEAR and WHITE_CHANGE_PAGE, whose layout is the board key alone.
     */
    public Transaction(OnlineOptCommand command, String boardKey) {
        this.command = command;
        this.boardKey = boardKey;
    }

    /**
     * Overload resolution separates this from the (command, String, String) constructor by the int
     * third argument.
     */
    public Transaction(OnlineOptCommand command, String uid, int end) {
        this.command = command;
        this.uid = uid;
        this.end = end;
    }

    /**
     * page comes before end here and in the WHITE_SYNC_PAGE_LINE text "uid,page,end". unpack
     * passes params[1] and params[2] in that order.
     */
    public Transaction(OnlineOptCommand command, String uid, int page, int end) {
        this.command = command;
        this.uid = uid;
        this.end = end;
        this.page = page;
    }

    /**
     * fileSrc is stored in photoSrc and read back through getFileSrc. The thirteen arguments
     * follow the packed order exactly.
     */
    public Transaction(OnlineOptCommand command, String fileSrc, String photoKey, float width, float height, float a, float b, float c, float d, float tx, float ty, String boardKey, String uid) {
        this.command = command;
        this.photoSrc = fileSrc;
        this.photoKey = photoKey;
        this.width = width;
        this.height = height;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.tx = tx;
        this.ty = ty;
        this.boardKey = boardKey;
        this.uid = uid;
    }

    /**
     * Used by unpack for WHITE_MOVE_PHOTO with uid "", because that layout does not carry uid.
     * width, height and photoSrc stay unset.
     */
    public Transaction(OnlineOptCommand command, String photoKey, float a, float b, float c, float d, float tx, float ty, String uid) {
        this.command = command;
        this.photoKey = photoKey;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.tx = tx;
        this.ty = ty;
        this.uid = uid;
    }

    /**
     * Used for WHITE_RESET_PHOTO, whose layout is photoKey, tx and ty. uid again arrives as ""
     * from unpack.
     */
    public Transaction(OnlineOptCommand command, String photoKey, float tx, float ty, String uid) {
        this.command = command;
        this.photoKey = photoKey;
        this.tx = tx;
        this.ty = ty;
        this.uid = uid;
    }

    /**
     * Each factory starts from the default constructor and sets the command plus its own fields.
     * Everything else keeps its field defaults.
     */
    public static Transaction delPhoto(String photoKey) {
        Transaction transaction = new Transaction();
        transaction.setCommand(OnlineOptCommand.WHITE_DEL_PHOTO);
        transaction.setPhotoKey(photoKey);
        return transaction;
    }

    public static Transaction cameraStudent(int camera) {
        Transaction transaction = new Transaction();
        transaction.setCommand(OnlineOptCommand.WHITE_CAMERA_STUDENT);
        transaction.setCamera(camera);
        return transaction;
    }

    public static Transaction questionAnswerState(int startAnswer, int page, String url) {
        Transaction transaction = new Transaction();
        transaction.setCommand(OnlineOptCommand.WHITE_QUESTION_ANSWER_STATE);
        transaction.setStartAnswer(startAnswer);
        transaction.setPage(page);
        transaction.setUrl(url);
        return transaction;
    }

    public static Transaction addPage(int page, String url) {
        Transaction transaction = new Transaction();
        transaction.setCommand(OnlineOptCommand.WHITE_ADD_PAGE);
        transaction.setPage(page);
        transaction.setUrl(url);
        return transaction;
    }

    /**
     * The path is stored in boardKey, which pack writes as the first field of the ppt layout.
     * pdfSrc goes into pdfState.
     */
    public static Transaction pptSyncState(String pptPath, int videoState, float videoProgress, int pptState, String pdfSrc) {
        Transaction transaction = new Transaction();
        transaction.setCommand(OnlineOptCommand.WHITE_PPT_SYNC_STATE);
        transaction.setBoardKey(pptPath);
        transaction.setVideoState(videoState);
        transaction.setVideoProgress(videoProgress);
        transaction.setPptState(pptState);
        transaction.setPdfState(pdfSrc);
        return transaction;
    }

    /**
     * Both factory arguments are strings. unpack passes the like list first and the barrage type
     * second, which is the reverse of the packed order.
     */
    public static Transaction likeUsers(String likeUsers, String barrageType) {
        Transaction transaction = new Transaction();
        transaction.setCommand(OnlineOptCommand.WHITE_SPOT_LIKE_USER);
        transaction.setLikeUsers(likeUsers);
        transaction.setBarrageType(barrageType);
        return transaction;
    }

    public static Transaction questionFontSize(String questionFontSize) {
        Transaction transaction = new Transaction();
        transaction.setCommand(OnlineOptCommand.WHITE_QUESTION_FONT_SIZE);
        transaction.setQuestionFontSize(questionFontSize);
        return transaction;
    }

    public static Transaction initiateAnswerFirst(String initiateAnswerFirst) {
        Transaction transaction = new Transaction();
        transaction.setCommand(OnlineOptCommand.WHITE_INITIATE_ANSWER_FIRST);
        transaction.setInitiateAnswerFirst(initiateAnswerFirst);
        return transaction;
    }

    public static Transaction studentAnswerFirst(String account, String studentAnswerFirst) {
        Transaction transaction = new Transaction();
        transaction.setCommand(OnlineOptCommand.WHITE_STUDENT_ANSWER_FIRST);
        transaction.setAccount(account);
        transaction.setStudentAnswerFirst(studentAnswerFirst);
        return transaction;
    }

    public static Transaction voteEnd(String voteId) {
        Transaction transaction = new Transaction();
        transaction.setCommand(OnlineOptCommand.WHITE_VOTE_END);
        transaction.setVoteId(voteId);
        return transaction;
    }

    /**
     * Converts the numeric command back to the enum to pick a layout. Each layout ends with ";". A
     * null String field is written as the text "null" by %s.
     */
    public static String pack(Transaction transaction) {
        String message;
        switch (OnlineOptCommand.statusOfValue(transaction.getCommand())) {
            case WHITE_START:
            case WHITE_MOVE:
            case WHITE_END:
                // Locale.US makes %f print a dot as the decimal separator, with six decimals. For
                // example, x = 12.5 and y = 3 give "12.500000,3.000000".
                message = String.format(Locale.US, "%d:%f,%f,%d,%d,%d,%s,%s;", transaction.getCommand(), transaction.getX(), transaction.getY(), transaction.getRgb(), transaction.getSize(), transaction.getType(), transaction.getBoardKey(), transaction.getPathKey());
                break;
            case WHITE_SYNC_PAGE_PHOTO:
            case WHITE_ADD_PHOTO:
            case WHITE_COPY_PHOTO:
                // The first field comes from photoSrc through getFileSrc. The eleventh field is
                // written from boardKey, and unpack reads that position back into boardKey.
                message = String.format(Locale.US, "%d:%s,%s,%f,%f,%f,%f,%f,%f,%f,%f,%s,%s;", transaction.getCommand(), transaction.getFileSrc(), transaction.getPhotoKey(), transaction.getWidth(), transaction.getHeight(), transaction.getA(), transaction.getB(), transaction.getC(), transaction.getD(), transaction.getTx(), transaction.getTy(), transaction.getBoardKey(), transaction.getUid());
                break;
            case WHITE_SYNC_PAGE_LINE:
                // Written as uid, then page, then end. The WHITE_SYNC_PAGE_LINE case of unpack
                // reads this order.
                message = String.format("%d:%s,%d,%d;", transaction.getCommand(), transaction.getUid(), transaction.getPage(), transaction.getEnd());
                break;
            case WHITE_ADD_PAGE:
                // The url is the last field, so commas inside it survive. unpack rejoins
                // everything after the first comma.
                message = String.format("%d:%d,%s;", transaction.getCommand(), transaction.getPage(), transaction.getUrl());
                break;
            case WHITE_SYNC_REQUEST:
                // Carries no fields, so the text is just the number, a colon and ";".
                message = String.format("%d:;", transaction.getCommand());
                break;
            case WHITE_CLEAR:
            case WHITE_CHANGE_PAGE:
                message = String.format("%d:%s;", transaction.getCommand(), transaction.getBoardKey());
                break;
            case WHITE_REVOKE_LINE:
                message = String.format("%d:%s,%s;", transaction.getCommand(), transaction.getBoardKey(), transaction.getPathKey());
                break;
            case WHITE_RESET_PHOTO:
                // Only photoKey, tx and ty are written. a to d, width, height and uid are not sent
                // for a reset.
                message = String.format(Locale.US, "%d:%s,%f,%f;", transaction.getCommand(), transaction.getPhotoKey(), transaction.getTx(), transaction.getTy());
                break;
            case WHITE_MOVE_PHOTO:
                message = String.format(Locale.US, "%d:%s,%f,%f,%f,%f,%f,%f;", transaction.getCommand(), transaction.getPhotoKey(), transaction.getA(), transaction.getB(), transaction.getC(), transaction.getD(), transaction.getTx(), transaction.getTy());
                break;
            case WHITE_DEL_PHOTO:
                message = String.format("%d:%s;", transaction.getCommand(), transaction.getPhotoKey());
                break;
            case WHITE_CAMERA_STUDENT:
                message = String.format("%d:%d;", transaction.getCommand(), transaction.getCamera());
                break;
            case WHITE_QUESTION_ANSWER_STATE:
                message = String.format("%d:%d,%d,%s;", transaction.getCommand(), transaction.getStartAnswer(), transaction.getPage(), transaction.getUrl());
                break;
            case WHITE_PPT_SYNC_STATE:
                // videoProgress goes through %f under Locale.US, so 0.25 becomes "0.250000".
                message = String.format(Locale.US, "%d:%s,%d,%f,%d,%s;", transaction.getCommand(), transaction.getBoardKey(), transaction.getVideoState(), transaction.getVideoProgress(), transaction.getPptState(), transaction.getPdfState());
                break;
            case WHITE_SPOT_LIKE_USER:
                // barrageType goes first because likeUsers is last and may contain commas.
                message = String.format("%d:%s,%s;", transaction.getCommand(), transaction.getBarrageType(), transaction.getLikeUsers());
                break;
            case WHITE_QUESTION_FONT_SIZE:
                message = String.format("%d:%s;", transaction.getCommand(), transaction.getQuestionFontSize());
                break;
            case WHITE_INITIATE_ANSWER_FIRST:
                message = String.format("%d:%s;", transaction.getCommand(), transaction.getInitiateAnswerFirst());
                break;
            case WHITE_STUDENT_ANSWER_FIRST:
                // account, then the answer text. unpack keeps only the second field, so any text
                // after a further comma is not restored.
                message = String.format("%d:%s,%s;", transaction.getCommand(), transaction.getAccount(), transaction.getStudentAnswerFirst());
                break;
            case WHITE_VOTE_END:
                message = String.format("%d:%s;", transaction.getCommand(), transaction.getVoteId());
                break;
            default:
                // Any command without its own case uses the stroke-point layout.
                message = String.format(Locale.US, "%d:%f,%f,%d,%d,%d,%s,%s;", transaction.getCommand(), transaction.getX(), transaction.getY(), transaction.getRgb(), transaction.getSize(), transaction.getType(), transaction.getBoardKey(), transaction.getPathKey());
                break;
        }
        return message;
    }

    /**
     * onlineOptCommand, when not null, only decides which layout is parsed. The constructor cases
     * still store the command parsed from the prefix, while the factory cases set their own fixed
     * command. Returns null if any step throws.
     */
    public static Transaction unpack(OnlineOptCommand onlineOptCommand, String message) {
        // The prefix before the first colon is the command number. A colon at index 0, or none at
        // all, leads to parsing the whole message as the number.
        int pos = message.indexOf(":");
        OnlineOptCommand command = OnlineOptCommand.NONE;
        try {
            try {
                if (pos > 0) {
                    // Byte.parseByte accepts only values from -128 to 127. Anything else throws
                    // NumberFormatException, which is caught below.
                    command = OnlineOptCommand.statusOfValue(Byte.parseByte(message.substring(0, pos)));
                } else {
                    command = OnlineOptCommand.statusOfValue(Byte.parseByte(message));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // When there is no colon, pos is -1 and substring(0) keeps the whole message as the
            // field text.
            message = message.substring(pos + 1);
            // String.split drops trailing empty strings. So "a,b," yields two entries, and the
            // optional-field checks below use params.length.
            String[] params = message.split(",");
            // A null onlineOptCommand falls back to the parsed command. If parsing also failed,
            // the default case applies with NONE.
            switch (onlineOptCommand == null ? command : onlineOptCommand) {
                case WHITE_START:
                case WHITE_MOVE:
                case WHITE_END:
                    // Fewer than seven fields, or a non-numeric value, throws. That exception
                    // reaches the outer catch and returns null.
                    return new Transaction(command, Float.parseFloat(params[0]), Float.parseFloat(params[1]), Integer.parseInt(params[2]), Integer.parseInt(params[3]), Integer.parseInt(params[4]), params[5], params[6]);
                case WHITE_SYNC_PAGE_PHOTO:
                case WHITE_ADD_PHOTO:
                case WHITE_COPY_PHOTO:
                    // params[10] holds the boardKey written by pack and is stored here as boardKey.
                    // uid comes from params[11].
                    return new Transaction(command, params[0], params[1], Float.parseFloat(params[2]), Float.parseFloat(params[3]), Float.parseFloat(params[4]), Float.parseFloat(params[5]), Float.parseFloat(params[6]), Float.parseFloat(params[7]), Float.parseFloat(params[8]), Float.parseFloat(params[9]), params[10], params[11]);
                case WHITE_SYNC_PAGE_LINE:
                    return new Transaction(command, params[0], Integer.parseInt(params[1]), Integer.parseInt(params[2]));
                case WHITE_ADD_PAGE:
                    String url = "";
                    if (params.length > 1) {
                        // the url may itself contain commas, so take everything after the page number
                        int last = message.indexOf(",");
                        url = message.substring(last + 1);
                    }
                    return addPage(Integer.parseInt(params[0]), url);
                case WHITE_CLEAR:
                case WHITE_CHANGE_PAGE:
                    // Only the first field is kept. Any extra comma-separated text is dropped.
                    return new Transaction(command, params[0]);
                case WHITE_REVOKE_LINE:
                    return new Transaction(command, params[0], params[1]);
                case WHITE_RESET_PHOTO:
                    // The empty string fills uid, which this layout does not carry.
                    return new Transaction(command, params[0], Float.parseFloat(params[1]), Float.parseFloat(params[2]), "");
                case WHITE_MOVE_PHOTO:
                    return new Transaction(command, params[0], Float.parseFloat(params[1]), Float.parseFloat(params[2]), Float.parseFloat(params[3]), Float.parseFloat(params[4]), Float.parseFloat(params[5]), Float.parseFloat(params[6]), "");
                case WHITE_DEL_PHOTO:
                    return delPhoto(params[0]);
                case WHITE_CAMERA_STUDENT:
                    return cameraStudent(Integer.parseInt(params[0]));
                case WHITE_QUESTION_ANSWER_STATE:
                    // Defaults to page 0 and an empty url when only the start flag is present.
                    String url2 = "";
                    int page = 0;
                    if (params.length > 1) {
                        page = Integer.parseInt(params[1]);
                        // The search starts at index 2, so with a one-character first field such
                        // as "1,3,u,v", the comma at index 1 is passed over. The url then becomes
                        // "u,v".
                        int last2 = message.indexOf(",", 2);
                        url2 = message.substring(last2 + 1);
                    }
                    return questionAnswerState(Integer.parseInt(params[0]), page, url2);
                case WHITE_PPT_SYNC_STATE:
                    // The pdf field is optional. When it is empty or absent, split leaves four
                    // entries and pdfState becomes "".
                    return pptSyncState(params[0], Integer.parseInt(params[1]), Float.parseFloat(params[2]), Integer.parseInt(params[3]), params.length > 4 ? params[4] : "");
                case WHITE_SPOT_LIKE_USER:
                    // For "2,a,b", barrageType is "2" and the like list is "a,b". With no comma,
                    // the single field fills both values.
                    String likeUser = "";
                    if (params.length > 1) {
                        int last2 = message.indexOf(",");
                        likeUser = message.substring(last2 + 1);
                    } else {
                        likeUser = params[0];
                    }
                    return likeUsers(likeUser, params[0]);
                case WHITE_QUESTION_FONT_SIZE:
                    return questionFontSize(params[0]);
                case WHITE_INITIATE_ANSWER_FIRST:
                    return initiateAnswerFirst(params[0]);
                case WHITE_STUDENT_ANSWER_FIRST:
                    // A missing second field gives an empty answer rather than an index error.
                    String studentAnswerFirst = "";
                    if (params.length > 1) {
                        studentAnswerFirst = params[1];
                    }
                    return studentAnswerFirst(params[0], studentAnswerFirst);
                case WHITE_VOTE_END:
                    return voteEnd(params[0]);
                default:
                    // Unknown layouts return only the parsed command, with every other field at
                    // its default.
                    return new Transaction(command);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the enum's numeric value. pack writes it with %d and maps it back to the enum with
     * statusOfValue.
     */
    public int getCommand() {
        return command.getValue();
    }

    /**
     * Returns the enum itself. This is the form the switch in unpack compares against when a
     * caller passes it in.
     */
    public OnlineOptCommand getCommandType() {
        return command;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public int getRgb() {
        return this.rgb;
    }

    public int getSize() {
        return this.size;
    }

    public String getUid() {
        return this.uid;
    }

    public int getEnd() {
        return end;
    }

    public int getVideoState() {
        return this.videoState;
    }

    public float getVideoProgress() {
        return videoProgress;
    }

    public int getPptState() {
        return this.pptState;
    }

    public String getPdfState() {
        return pdfState;
    }

    public void setPdfState(String pdfSrc) {
        this.pdfState = pdfSrc;
    }

    public int getType() {
        return this.type;
    }

    public int getPage() {
        return page;
    }

    /**
     * Reads photoSrc, which the photo constructor fills from its fileSrc argument. pack writes it
     * as the first photo field.
     */
    public String getFileSrc() {
        return photoSrc;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getA() {
        return a;
    }

    public float getB() {
        return b;
    }

    public float getC() {
        return c;
    }

    public float getD() {
        return d;
    }

    public float getTx() {
        return tx;
    }

    public float getTy() {
        return ty;
    }

    public void setA(float a) {
        this.a = a;
    }

    public void setB(float b) {
        this.b = b;
    }

    public void setC(float c) {
        this.c = c;
    }

    public void setD(float d) {
        this.d = d;
    }

    public void setTx(float tx) {
        this.tx = tx;
    }

    public void setTy(float ty) {
        this.ty = ty;
    }

    public int getCamera() {
        return camera;
    }

    public String getUrl() {
        return url;
    }

    public String getLikeUsers() {
        return likeUsers;
    }

    public void setCommand(OnlineOptCommand command) {
        this.command = command;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhotoKey() {
        return photoKey;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setLikeUsers(String likeUsers) {
        this.likeUsers = likeUsers;
    }

    public void setStartAnswer(int startAnswer) {
        this.startAnswer = startAnswer;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    public void setVideoProgress(float videoProgress) {
        this.videoProgress = videoProgress;
    }

    public void setPptState(int pptState) {
        this.pptState = pptState;
    }

    /**
     * Only the setter writes this value. pack and unpack never touch it.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStartAnswer() {
        return startAnswer;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setQuestionFontSize(String questionFontSize) {
        this.questionFontSize = questionFontSize;
    }

    public String getQuestionFontSize() {
        return questionFontSize;
    }

    public String getInitiateAnswerFirst() {
        return initiateAnswerFirst;
    }

    public void setInitiateAnswerFirst(String initiateAnswerFirst) {
        this.initiateAnswerFirst = initiateAnswerFirst;
    }

    public String getStudentAnswerFirst() {
        return studentAnswerFirst;
    }

    public void setStudentAnswerFirst(String studentAnswerFirst) {
        this.studentAnswerFirst = studentAnswerFirst;
    }

    public String getBarrageType() {
        return barrageType;
    }

    public void setBarrageType(String barrageType) {
        this.barrageType = barrageType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }
    public String getBoardKey() {
        return boardKey;
    }

    public String getPathKey() {
        return pathKey;
    }

    public void setBoardKey(String boardKey) {
        this.boardKey = boardKey;
    }
}
