// Stand-in for a support library's factory of SQLite open helpers.
package sqlite;

public interface OpenHelperFactory {
    OpenHelper createOpenHelper(OpenHelperConfig configuration);
}
