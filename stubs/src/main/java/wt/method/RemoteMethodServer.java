/*
 * Stand-in for Windchill's wt.method.RemoteMethodServer (not PTC's code): there is no method server here,
 * the stand-in keeps the authenticator it is given, and the queries run against the in-memory store of
 * wt.fc.PersistenceHelper.
 */
package wt.method;

import wt.httpgw.GatewayAuthenticator;

public class RemoteMethodServer {

    private static final RemoteMethodServer DEFAULT = new RemoteMethodServer();

    private GatewayAuthenticator authenticator;

    public static RemoteMethodServer getDefault() {
        return DEFAULT;
    }

    public void setAuthenticator(GatewayAuthenticator authenticator) {
        this.authenticator = authenticator;
    }
}
