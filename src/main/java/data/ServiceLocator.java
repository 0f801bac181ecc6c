/*
 * Process-wide holder of one AppRepository, created when the class loads, so every caller of
 * getService shares its single OkHttp client.
 */
package data;

public final class ServiceLocator {
    private static final ServiceLocator instance = new ServiceLocator();
    private final AppRepository appRepository = new AppRepository();

    public static ServiceLocator getInstance() {
        return instance;
    }

    public AppRepository getService() {
        return appRepository;
    }
}
