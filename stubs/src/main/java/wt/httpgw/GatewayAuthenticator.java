/* Stand-in for Windchill's wt.httpgw.GatewayAuthenticator (not PTC's code): it keeps the user it is given. */
package wt.httpgw;

public class GatewayAuthenticator {

    private String remoteUser;

    public void setRemoteUser(String remoteUser) {
        this.remoteUser = remoteUser;
    }
}
