/*
 * An empty class; EventStore keeps one in its schemaManager field.
 */
package storage;

public class SchemaManager {
}
