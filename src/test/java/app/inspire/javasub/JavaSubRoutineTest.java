/*
 * Robolectric checks on JavaSubRoutine. One test asserts that C2D_MESSAGE is signature-protected,
 * that each Load writes its bytes to an index-named file in the Initialize folder, and that Play
 * and Finalize complete. The other compares language and locale strings per default locale.
 */
package app.inspire.javasub;

import static org.junit.Assert.*;

import android.content.pm.PermissionInfo;
import com.mivavik.deadspike.Manifest;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class JavaSubRoutineTest {
	@Test
	public void loadWritesEachIndexAndPlays() throws Exception {
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, RuntimeEnvironment.getApplication().getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).protectionLevel);
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		JavaSubRoutine.Initialize(null, dir.getPath(), 1235);
		JavaSubRoutine.Load(7, new byte[] { 7 }, 1);
		JavaSubRoutine.Load(1234, new byte[] { 34 }, 1);
		// The file names expected here: index 7 gives wav007.dat and 1234 gives wav1234.dat.
		assertEquals(7, Files.readAllBytes(new File(dir, "wav007.dat").toPath())[0]);
		assertEquals(34, Files.readAllBytes(new File(dir, "wav1234.dat").toPath())[0]);
		JavaSubRoutine.Play(7, 0.5f);
		JavaSubRoutine.Finalize();
	}

	/**
	 * Changes the JVM-wide default locale, so callers must restore it, as the finally block below
	 * does.
	 */
	private static String language(Locale locale) {
		Locale.setDefault(locale);
		return JavaSubRoutine.GetLanguage() + " " + JavaSubRoutine.GetLocale();
	}

	@Test
	public void languageSplitsChineseByScript() {
		Locale saved = Locale.getDefault();
		try {
			assertEquals("zh-Hans CN", language(Locale.SIMPLIFIED_CHINESE));
			assertEquals("zh-Hant TW", language(Locale.TRADITIONAL_CHINESE));
			assertEquals("en US", language(Locale.US));
		} finally {
			Locale.setDefault(saved);
		}
	}
}
