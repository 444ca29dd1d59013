package dalneria.gingkgoschool.bean;

/**
 * A refreshed access token.
 */
public class TokenBean {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
