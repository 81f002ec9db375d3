// Stand-in for the QQ open SDK's QQToken: the app id and the logged-in account's token.
package thirdparty.opensdk.service.auth;

public class QQToken {
    public final String appId;
    public String accountId;
    public String accessToken;
    public long expireTime;

    public QQToken(String appId) {
        this.appId = appId;
    }

    /** expiresIn is in seconds, as QQ hands it back. */
    public void setToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expireTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    }
}
