/*
 * The host's start (not part of Slick): loads the game side through the TransformingLoader, so
 * that Slick's mixins apply, and runs Game with the loader named by the first argument.
 */
package host;

public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws Exception {
        // The event bus logs through log4j-api, which has no implementation here: use its simple logger.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        ClassLoader loader = ClassLoader.getSystemClassLoader() instanceof TransformingLoader system
                ? system : new TransformingLoader(Launcher.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        loader.loadClass("host.Game").getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
