// Stand-in for Room's SQLiteCopyOpenHelper: copies a prepackaged database before the first open.
package d1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

/**
 * Copies a prepackaged database from an asset, a file or a stream into the database path only when
 * no file exists there, checking once per instance, and then passes calls to the delegate. Unlike
 * Room's helper, it never replaces an existing copy whose version differs, and readable requests
 * get the writable database.
 */
public final class f0_2 implements SupportSQLiteOpenHelper {
    private final Context context;
    private final String assetPath;
    private final File file;
    private final Callable<InputStream> source;
    private final int version;
    private final SupportSQLiteOpenHelper delegate;
    private boolean checked;

    public f0_2(Context context, String assetPath, File file, Callable<InputStream> source, int version, SupportSQLiteOpenHelper delegate) {
        this.context = context;
        this.assetPath = assetPath;
        this.file = file;
        this.source = source;
        this.version = version;
        this.delegate = delegate;
    }

    @Override
    public synchronized SupportSQLiteDatabase getWritableDatabase() {
        if (!checked) {
            copyIfMissing();
            checked = true;
        }
        return delegate.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return getWritableDatabase();
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public void close() {
        delegate.close();
    }

    // Copies into a temporary file first, so a failed copy leaves no half-written database file.
    private void copyIfMissing() {
        File target = context.getDatabasePath(delegate.getDatabaseName());
        if (target.exists()) {
            return;
        }
        try (InputStream in = assetPath != null ? context.getAssets().open(assetPath)
                : file != null ? new FileInputStream(file) : source.call()) {
            target.getParentFile().mkdirs();
            File temp = File.createTempFile("copy", ".tmp", target.getParentFile());
            Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // A copy without a version counts as this version's database, so the delegate does not create it again.
            try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(temp.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
                if (copy.getVersion() == 0) {
                    copy.setVersion(version);
                }
            }
            Files.move(temp.toPath(), target.toPath());
        } catch (Exception e) {
            throw new RuntimeException("Could not copy the prepackaged database", e);
        }
    }
}
