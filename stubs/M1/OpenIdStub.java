package M1;

/** Stand-in for the OpenID service's binder interface (com.heytap.openid.IOpenID). */
public interface OpenIdStub {
}
