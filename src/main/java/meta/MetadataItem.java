package meta;

import java.nio.ByteBuffer;

/** A flatbuffer table: the buffer that holds it and the table's position in it. */
public class MetadataItem {
    public Object buffer;
    public int position;

    /**
     * Where the field at this vtable offset lies relative to position, or 0 when the table has
     * no such field.
     */
    public int offset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        // The table's first int is a signed distance back to its vtable.
        int vtable = position - bb.getInt(position);
        // The vtable's first short is its byte size, so any offset at or past it counts as absent.
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
