/*
 * Stores and loads Java-serialized objects either at plain file paths or as entries in the shared
 * downloads area through MediaStore. findFileUri chooses the lookup by Android version: from
 * Android 10 it searches the Downloads collection by relative path and display name, and before
 * that it searches the Images collection by absolute path. The media store writer reuses an entry
 * that findFileUri finds and otherwise inserts one described the same way, so a later read with
 * the same relativePath and filename locates it. The read and write methods catch exceptions from
 * their stream work, print them and return null or nothing.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public abstract class MediaStoreFiles {
    /**
     * Holds the standard public downloads folder name; both lookup styles and the writer build
     * their paths from it.
     */
    public static final String downloadsDirectory = Environment.DIRECTORY_DOWNLOADS;

    /**
     * Looks up a file below the public downloads directory by its absolute path (pre-Android 10).
     */
    public static Uri findImageUri(final Context context,
                                   final String relativePath,
                                   final String filename) {
        // Declared before the try so the finally block can close it whether the query returned a
        // row, found nothing or failed.
        Cursor cursor = null;
        try {
            final Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            final String externalStorageDirectory = Environment.getExternalStorageDirectory().getPath();
            final String separator = File.separator;
            // Builds the absolute downloads folder; for example, with external storage at
            // /storage/emulated/0 this is /storage/emulated/0/Download.
            final String path = new StringBuilder()
                    .append(externalStorageDirectory)
                    .append(separator)
                    .append(downloadsDirectory)
                    .toString();

            // An empty or null relativePath means the downloads folder itself. Otherwise
            // relativePath is appended as a subfolder, for example .../Download/app.
            final String specificDirectory = (TextUtils.isEmpty(relativePath)) ?
                    path : new StringBuilder().append(path).append(separator).append(relativePath).toString();

            final String directory = new StringBuilder().append(specificDirectory).append(separator).toString();
            final String[] selection = new String[1];
            // Builds the full absolute path matched against the DATA column. For example,
            // relativePath app with filename data.bin gives .../Download/app/data.bin, and an
            // empty relativePath gives .../Download/data.bin.
            selection[0] = new StringBuilder().append(directory).append(filename).toString();

            final String query = MediaStore.Images.Media.DATA + " = ? ";
            // Only _ID is projected, so column 0 below is the id. The path goes in as a bound
            // argument rather than being spliced into the SQL.
            cursor = context.getContentResolver().query(collection, new String[]{MediaStore.Images.ImageColumns._ID},
                    query, selection, null);

            // A null cursor or no matching row yields null; when several rows match, only the
            // first is used.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            final long id = cursor.getLong(0);
            // Appending the id to the collection URI gives the content URI used to open the entry.
            return ContentUris.withAppendedId(collection, id);

        } finally {
            IoUtils.close(cursor);
        }
    }

    /**
     * Looks up a file in the downloads collection by relative path and display name (Android 10+).
     */
    public static Uri findDownloadUri(final Context context,
                                      final String relativePath,
                                      final String filename) {
        // MediaStore.Downloads and RELATIVE_PATH exist only from Android 10, so older versions
        // always get null here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Cursor cursor = null;
            try {
                final Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                final String separator = File.separator;
                final String basePath = new StringBuilder().append(downloadsDirectory).append(separator).toString();
                // Relative paths in this collection end with a separator and carry no storage
                // root. For example, relativePath app gives Download/app/, and an empty one gives
                // Download/.
                final String downloadsPath = (TextUtils.isEmpty(relativePath)) ?
                        basePath : new StringBuilder().append(basePath).append(relativePath).append(separator).toString();
                final String[] selection = {downloadsPath, filename};
                // Both the folder and the display name must match, so a file with the same name in
                // another folder is not found.
                final String query = MediaStore.Downloads.RELATIVE_PATH + " = ? and " + MediaStore.Downloads.DISPLAY_NAME + " = ? ";
                cursor = context.getContentResolver().query(collection, new String[]{MediaStore.Downloads._ID}, query, selection, null);
                if (cursor != null && cursor.moveToFirst()) {
                    final long id = cursor.getLong(0);
                    return ContentUris.withAppendedId(collection, id);
                }
                return null;
            } finally {
                IoUtils.close(cursor);
            }
        }
        return null;
    }

    /**
     * Single entry point for lookups, so the reader and the writer apply the same version rule and
     * find the same entries.
     */
    public static Uri findFileUri(final Context context,
                                  final String relativePath,
                                  final String filename) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ?
                findDownloadUri(context, relativePath, filename) :
                findImageUri(context, relativePath, filename);
    }

    public static void ensureFileExists(final File file) {
        if (file == null) {
            return;
        }
        // An existing file is left untouched. For a missing one, the parent folders are created
        // first, because createNewFile fails when its folder does not exist.
        if (!file.exists()) {
            final File parentFile = file.getParentFile();
            if (parentFile != null) {
                //noinspection ResultOfMethodCallIgnored
                parentFile.mkdirs();
            }
            try {
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            } catch (final IOException e) {
                // Failure is only printed, so a caller such as writeObjectToFile finds out only
                // when it later opens the file.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the deserialized value of the entry found by findFileUri. It returns null when no
     * entry exists, the stream cannot be opened or reading fails.
     */
    public static Object readObjectFromMediaStore(final Context context,
                                                  final String relativePath,
                                                  final String filename) {
        ObjectInputStream inputStream = null;
        InputStream stream = null;
        try {
            final Uri uri = findFileUri(context, relativePath, filename);
            if (uri == null) {
                return null;
            }
            stream = context.getContentResolver().openInputStream(uri);
            // Other apps can write the shared downloads folder: only a string is read back, never
            // an object of a class named by the file.
            inputStream = new ObjectInputStream(stream) {
                @Override
                protected Class<?> resolveClass(final ObjectStreamClass desc) throws InvalidClassException {
                    throw new InvalidClassException(desc.getName(), "only a string is read");
                }
            };
            // A String needs no class lookup and is returned. Any other object reaches
            // resolveClass and throws InvalidClassException, which the catch below turns into
            // null.
            return inputStream.readObject();
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            // The object stream is closed before the raw stream it wraps. Closing the raw stream
            // as well covers the case where wrapping failed and inputStream is still null.
            IoUtils.close(inputStream);
            IoUtils.close(stream);
        }
        return null;
    }

    /**
     * Returns null when no file exists at filepath or when opening or deserializing it fails;
     * otherwise the object is read back as its own class.
     */
    public static Object readObjectFromFile(final String filepath) {
        ObjectInputStream inputStream = null;
        InputStream stream = null;
        final File file = new File(filepath);
        if (file.exists()) {
            try {
                stream = new FileInputStream(file);
                inputStream = new ObjectInputStream(stream);
                return inputStream.readObject();
            } catch (final Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.close(inputStream);
                IoUtils.close(stream);
            }
        }
        return null;
    }

    /**
     * Writes serializable into the media store entry for relativePath and filename, creating the
     * entry first when findFileUri finds none.
     */
    public static void writeObjectToMediaStore(final Context context,
                                               final Serializable serializable,
                                               final String relativePath,
                                               final String filename) {
        ObjectOutputStream outputStream = null;
        try {
            Uri uri = findFileUri(context, relativePath, filename);
            if (uri == null) {
                // No existing entry: create one in the downloads location.
                final String separator = File.separator;
                final ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android 10, relativePath app gives RELATIVE_PATH Download/app/ with
                    // DISPLAY_NAME set to filename, the same pair findDownloadUri queries.
                    final String path = new StringBuilder().append(downloadsDirectory).append(separator).toString();
                    final String newRelativePath = (TextUtils.isEmpty(relativePath)) ?
                            path : new StringBuilder().append(path).append(relativePath).append(separator).toString();
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, newRelativePath);
                    uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                } else {
                    // Before Android 10 the entry is described by its absolute DATA path in the
                    // Images collection, built exactly as findImageUri builds its selection.
                    final String externalStorageDirectory = Environment.getExternalStorageDirectory().getPath();
                    final String path = new StringBuilder()
                            .append(externalStorageDirectory)
                            .append(separator)
                            .append(downloadsDirectory)
                            .toString();
                    final String specificDirectory = (TextUtils.isEmpty(relativePath)) ?
                            path : new StringBuilder().append(path).append(separator).append(relativePath).toString();
                    final String directory = new StringBuilder().append(specificDirectory).append(separator).toString();
                    values.put(MediaStore.MediaColumns.DATA, new StringBuilder().append(directory).append(filename).toString());
                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
            // insert can return null; then nothing is written and no error is printed.
            if (uri != null) {
                final OutputStream stream = context.getContentResolver().openOutputStream(uri);
                if (stream != null) {
                    outputStream = new ObjectOutputStream(stream);
                    outputStream.writeObject(serializable);
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the ObjectOutputStream also closes the content stream it wraps, flushing the
            // written bytes.
            IoUtils.close(outputStream);
        }
    }

    public static void writeObjectToFile(final Serializable serializable,
                                         final String filepath) {
        ObjectOutputStream outputStream = null;
        try {
            final File file = new File(filepath);
            // Makes sure the parent folders exist before FileOutputStream opens the path, which
            // replaces any earlier contents.
            ensureFileExists(file);
            final OutputStream stream = new FileOutputStream(file);
            outputStream = new ObjectOutputStream(stream);
            outputStream.writeObject(serializable);
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(outputStream);
        }
    }
}
