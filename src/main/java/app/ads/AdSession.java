/*
 * Pairs a placement title with its AdManager; both are fixed when the session is made.
 */
package app.ads;

/** The ad manager that AdConfig keeps for one placement title. */
class AdSession {

    private final AdManager manager;
    private final String title;

    AdSession(AdManager manager, String title) {
        this.manager = manager;
        this.title = title;
    }

    String getTitle() {
        return title;
    }

    AdManager getManager() {
        return manager;
    }
}
