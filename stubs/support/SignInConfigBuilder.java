// Google Identity's BeginSignInRequest.Builder (play-services-auth) under a readable alias name: the
// fields the request is made from (null parts take the builder's defaults).
package support;

public class SignInConfigBuilder {
    public identity.AuthProvider provider = new identity.AuthProvider();
    public identity.SignInOptions options;
    public String serverClientId;
    public int settings;
    public identity.ScopeSet scopes = new identity.ScopeSet();
    public identity.AccountProvider accountProvider = new identity.AccountProvider();
    public boolean logger;
}
