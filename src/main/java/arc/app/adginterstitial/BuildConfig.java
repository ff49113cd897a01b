package arc.app.adginterstitial;

public final class BuildConfig {
	static public final boolean DEBUG = Boolean.parseBoolean("true");
}
