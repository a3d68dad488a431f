// Stand-in of the bank's server: one part of the bank (sign-in, cards, payments, ...).
package bankserver;

/** Registers the requests this area answers. List each area in Areas.ALL. */
public interface Area {
    void register(Routes routes);
}
