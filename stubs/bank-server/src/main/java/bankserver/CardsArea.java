// Stand-in of the bank's server: the cards area's requests (filled in by that area).
package bankserver;

/** The requests of the cards screens; their data lives in data/cards.json. */
final class CardsArea implements Area {
    @Override
    public void register(Routes routes) {
    }
}
