/*
 * Copies sound data into numbered files under a save directory, loads them into a SoundPool and
 * plays them by index, and reports the device's language and country. Initialize must run before
 * Load or Play, since it creates the pool and the index-to-sound table that they share, and
 * Finalize releases the pool.
 */
package app.inspire.javasub;

import android.media.SoundPool;
import android.util.Log;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Locale;

public class JavaSubRoutine {

	public static SoundPool pool;
	public static String play_path;
	public static int[]	 song_id;

	public static void Initialize( String loadpath, String savepath, int count ) {
		play_path = savepath;
		// The pool mixes up to 32 streams at once on the music stream.
		pool = new SoundPool( 32, android.media.AudioManager.STREAM_MUSIC, 0 );
		song_id = new int[count];
	}
	
	public static void Finalize() {
		pool.release();
	}
	
	public static void Load( int idx, byte[] data, int length ) {
		// The index is zero-padded to three digits, so idx 7 writes "wav007.dat" in the save
		// directory.
		String	fnm = play_path + String.format( "/wav%03d.dat", idx );
		
		try( FileOutputStream	fo = new FileOutputStream( fnm, false ) ) {
			fo.write( data );
		} catch( Exception e ) {
			Log.i( "SOUND_POOL:LOAD", e.getMessage() );
			// A failed write returns before loading, so song_id[idx] keeps its previous value.
			return;
		}
		try {
			FileInputStream		fi = new FileInputStream( fnm );
			FileDescriptor		fd = fi.getFD();
			// Loads length bytes from offset 0 of the file just written, at priority 1, and stores
			// the returned sound ID under the same index that Play uses.
			song_id[idx] = pool.load( fd, 0, length, 1 );
			fi.close();
		} catch( Exception e ) {
			Log.i( "SOUND_POOL:LOAD2", e.getMessage() );
		}
	}
	
	public static void Play( int id, float vol ) {
		// The same volume goes to both channels, with priority 0, no looping and normal rate.
		pool.play( song_id[id], vol, vol, 0, 0, 1.0f );
	}
	
	public static String GetLanguage() {
		String language = Locale.getDefault().getLanguage();
		// Chinese is split by script: "zh" with country CN or SG gives "zh-Hans", and any other
		// country, such as TW, gives "zh-Hant".
		if( language.equals("zh") ) {
			String country = Locale.getDefault().getCountry();
			if( country.equals("CN") || country.equals("SG") ) {
				language += "-Hans";
			} else {
				language += "-Hant";
			}
		}
		return language;
	}
	
	public	static	String	GetLocale() {
		return Locale.getDefault().getCountry();
	}
}
