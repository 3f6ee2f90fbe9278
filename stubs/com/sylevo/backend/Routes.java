/*
 * Part of the backend stand-in (see Backend): registers every area's calls.
 */
package com.sylevo.backend;

final class Routes {

    private Routes() {
    }

    static void registerAll(Backend b) {
        CoreRoutes.register(b);
        MatchRoutes.register(b);
        LiveRoutes.register(b);
        ExpertRoutes.register(b);
        WalletRoutes.register(b);
        GamesRoutes.register(b);
        AccountRoutes.register(b);
        NewsRoutes.register(b);
        GuessRoutes.register(b);
    }
}
