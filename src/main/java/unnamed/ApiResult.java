package unnamed;

/**
 * One server reply: whether it succeeded, its code and message, and its payload as JSON text.
 */
public class ApiResult {
    private boolean success;
    private int code;
    private String message;
    private String data;
    private Object tag;
    private Object request;
    private String path;

    public ApiResult() {
    }

    /**
     * A failure made on this side, before or instead of a server reply.
     */
    public ApiResult(String path, String message, Object tag) {
        this.path = path;
        this.message = message;
        this.tag = tag;
    }

    public ApiResult(String path, Object request, Object tag, boolean success, int code, String message, String data) {
        this(path, message, tag);
        this.request = request;
        this.success = success;
        this.code = code;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The payload's JSON text, or null.
     */
    public String getData() {
        return data;
    }

    public String getResponse() {
        return data;
    }

    public Object getTag() {
        return tag;
    }

    public Object getExtra() {
        return tag;
    }

    public Object getRequest() {
        return request;
    }

    public String getPath() {
        return path;
    }
}
