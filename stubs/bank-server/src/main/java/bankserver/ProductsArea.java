// Stand-in of the bank's server: the products area's requests (filled in by that area).
package bankserver;

/** The requests of the products screens; their data lives in data/products.json. */
final class ProductsArea implements Area {
    @Override
    public void register(Routes routes) {
    }
}
