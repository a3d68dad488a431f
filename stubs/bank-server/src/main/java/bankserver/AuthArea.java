// Stand-in of the bank's server: the auth area's requests (filled in by that area).
package bankserver;

/** The requests of the auth screens; their data lives in data/auth.json. */
final class AuthArea implements Area {
    @Override
    public void register(Routes routes) {
    }
}
