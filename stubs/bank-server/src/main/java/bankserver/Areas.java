// Stand-in of the bank's server: the areas that answer the app's requests.
package bankserver;

import java.util.List;

final class Areas {
    private Areas() {
    }

    /** Every area; each fills its own class. */
    static final List<Area> ALL = List.of(
            new CoreArea(),
            new AuthArea(),
            new CardsArea(),
            new PaymentsArea(),
            new ProductsArea()
    );
}
