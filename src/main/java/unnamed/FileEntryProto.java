/*
 * A protobuf-lite message holding a name, byte data, a type, a size and a repeated list of
 * FileEntryItem. Each scalar setter also records the field's presence in bitField0. The static
 * block registers the shared default instance, and newBuilder, getDefaultInstance, parseFrom and
 * dynamicMethod all build from it. The runtime calls dynamicMethod to obtain the schema, new
 * instances, builders and a parser, and parseFrom reads a FileInputStream through that machinery.
 */
package unnamed;

import java.io.FileInputStream;

/**
 * File entry proto.
 */
public final class FileEntryProto extends LiteMessageBase
{

    private static final FileEntryProto DEFAULT_INSTANCE = new FileEntryProto();
    /**
     * Presence bits are 1 for name, 2 for data, 4 for type and 8 for size; for example, setting
     * name and size gives 9.
     */
    private int bitField0;
    /**
     * Starts as the shared empty list; addItem swaps in a mutable copy on the first write.
     */
    private MessageList items = EmptyMessageList.EMPTY;
    private long size;
    private String name = "";
    private ByteData data = ByteData.EMPTY;
    private String type = "";

    static
    {
        // Registering here makes the default instance known to the runtime before any builder or
        // parse call.
        LiteMessageBase.registerDefaultInstance(FileEntryProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Creates a new builder.
     */
    public static FileEntryProtoBuilder newBuilder()
    {
        return (FileEntryProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Get a default instance.
     */
    public static FileEntryProto getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parse from a file input stream and a registry.
     */
    public static FileEntryProto parseFrom(FileInputStream data, ExtensionLookup extensionRegistry)
            throws InvalidProtoException
    {
        // The message is parsed partially first, and checkMessageInitialized then runs on the
        // result before it is cast and returned.
        LiteMessageBase parsePartialFrom = LiteMessageBase.parsePartialFrom(DEFAULT_INSTANCE, CodedInput.newInstance(data), extensionRegistry);
        LiteMessageBase.checkMessageInitialized(parsePartialFrom);
        return (FileEntryProto) parsePartialFrom;
    }

    /**
     * Sets a name.
     */
    public final void setName(String value)
    {
        // getClass() rejects null with a NullPointerException before the presence bit or the field
        // changes.
        value.getClass();
        bitField0 |= 1;
        name = value;
    }

    /**
     * Sets a data.
     */
    public final void setData(ByteData value)
    {
        value.getClass();
        bitField0 |= 2;
        data = value;
    }

    /**
     * Sets a type.
     */
    public final void setType(String value)
    {
        value.getClass();
        bitField0 |= 4;
        type = value;
    }

    /**
     * Sets a size.
     */
    public final void setSize(long value)
    {
        // A primitive needs no null guard; only the presence bit and the value are written.
        bitField0 |= 8;
        size = value;
    }

    /**
     * Adds an item.
     */
    public final void addItem(FileEntryItem value)
    {
        MessageList list = items;
        // Copy-on-write: an immutable list, including the shared EMPTY default, is replaced by a
        // mutable copy before the add, so a shared list is never changed.
        if (!((AbstractMessageList) list).isMutable)
        {
            list = ProtoListUtils.mutableCopy(list);
            items = list;
        }

        list.add(value);
    }

    /**
     * Answers the protobuf runtime's requests, selected by index.
     */
    @Override
    public final Object dynamicMethod(int method)
    {
        // Indices are shifted down by one: method 3 gives the schema layout, 4 a fresh instance, 5
        // a builder, 6 the default instance, 7 a parser, and any other value gives null.
        int n = method-1;
        if (n==2)
        {
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[] {
                    "", "", "", "", "", "", FileEntryItem.class
            });
        }
        if (n==3)
        {
            return new FileEntryProto();
        }
        if (n==4)
        {
            return new FileEntryProtoBuilder(DEFAULT_INSTANCE);
        }
        if (n!=5)
        {
            if (n!=6)
            {
                return null;
            }
            return LiteMessageBase.newParser(FileEntryProto.class);
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Get a name.
     */
    public final String getName()
    {
        return name;
    }

    public final ByteData getData()
    {
        return data;
    }

    /**
     * Get type.
     */
    public final String getType()
    {
        return type;
    }

    /**
     * Get size.
     */
    public final long getSize()
    {
        return size;
    }

    /**
     * Get items.
     */
    public final MessageList getItemsList()
    {
        return items;
    }

    /**
     * Get a count of items.
     */
    public final int getItemsCount()
    {
        return items.size();
    }

}
