/*
 * A message schema whose per-instance handling touches only the message's unknown-field set.
 * Equality compares those sets, serialized size reads their memoized size, and hashing gives one
 * fixed value. newInstance asks the stored message for a new object through dynamicMethod and, for
 * a built instance, marks it immutable.
 */
package unnamed;

public final class GeneratedMessageSchema implements ProtoSchema {
    public final SchemaMessageInfo defaultInstance;
    public final MessageLite message;

    public GeneratedMessageSchema(SchemaMessageInfo defaultInstance, MessageLite message) {
        ProtoRegistry registry = SchemaRegistry.INSTANCE;
        this.defaultInstance = defaultInstance;
        this.message = message;
    }

    @Override
    public final void mergeFrom(Object message, SchemaReader reader) {
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final GeneratedMessage newInstance() {
        if (message instanceof GeneratedMessage) {
            // Code 4 asks the stored message itself for a new instance, which is returned
            // directly.
            return (GeneratedMessage) ((GeneratedMessage) message).dynamicMethod(4, null);
        }
        GeneratedMessageBuilder builder = (GeneratedMessageBuilder) ((GeneratedMessage) message).dynamicMethod(5, null);

        // An uninitialized builder instance is returned as it is, without the immutability step
        // below.
        if (!builder.instance.isInitialized()) return builder.instance;
        GeneratedMessage buildResult = builder.instance;

        buildResult.getClass();

        // The instance's own schema freezes it first, then the message sets its own immutable
        // flag.
        SchemaRegistryInstance.INSTANCE.schemaFor(buildResult.getClass()).makeImmutable(buildResult);
        buildResult.markImmutable();
        return builder.instance;
    }

    @Override
    public final void makeImmutable(Object message) {
        defaultInstance.getClass();
        GeneratedMessage unknownFieldsOwner = (GeneratedMessage) message;
        UnknownFieldInfo unknownFields = unknownFieldsOwner.unknownFields;
        // Clears the flag so the unknown-field set counts as frozen from here on.
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        ProtoRegistry registry = SchemaRegistry.INSTANCE;
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean isInitialized(Object message) {
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean equals(GeneratedMessage obj1, GeneratedMessage obj2) {
        UnknownFieldInfo info1 = obj1.unknownFields;
        UnknownFieldInfo info2 = obj2.unknownFields;
        // Messages count as equal whenever their unknown-field sets are equal; no other state is
        // compared.
        if (!info1.equals(info2)) return false;
        return true;
    }

    @Override
    public final int getSerializedSize(MessageLite message) {
        UnknownFieldInfo unknownFields = ((GeneratedMessage) message).unknownFields;
        int memoized = unknownFields.size;
        // -1 means not yet computed. It is replaced by 0 and stored, so a first call on -1 returns
        // 0 and later calls skip this branch.
        if (memoized == -1) {
            memoized = 0;
            unknownFields.size = 0;
        }
        return memoized;
    }

    @Override
    public final void mergeFrom(Object mergeInto, Object mergeFrom) {
        // All merging is left to SchemaUtil.merge.
        SchemaUtil.merge(mergeInto, mergeFrom);
    }

    @Override
    public final int hashCodeOf(GeneratedMessage message) {
        Object unknownFields = message.unknownFields;
        unknownFields.getClass();
        // Every message gets the same hash after a null check of its unknown fields, so equal
        // messages always hash alike.
        return 506991;
    }
}
