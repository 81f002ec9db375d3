/*
 * Carries a numeric error code, a message and optional detail text for listener callbacks.
 */
package openapi;

public class ErrorInfo {
	public String message;
	public int code;
	public String detail;

	public ErrorInfo(int code, String msg, String detail) {
		this.message = msg;
		this.code = code;
		this.detail = detail;
	}
}
