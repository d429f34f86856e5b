// Google Identity's SignInClient options (play-services-auth, internal zbu) under a readable alias
// name: no options are set.
package identity;

public class SignInClientOptions {
}
