// Stand-in of the bank's server: the payments area's requests (filled in by that area).
package bankserver;

/** The requests of the payments screens; their data lives in data/payments.json. */
final class PaymentsArea implements Area {
    @Override
    public void register(Routes routes) {
    }
}
