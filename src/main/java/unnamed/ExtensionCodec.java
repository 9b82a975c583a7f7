/*
 * Declares two abstract operations for subclasses: writing one map entry through a FieldWriter,
 * and parsing a generated protobuf extension value from the given input using a registry and
 * schema, both able to throw IOException.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.g2;
import com.google.protobuf.q0;
import com.google.protobuf.s;

import java.io.IOException;
import java.util.Map;

public abstract class ExtensionCodec {

  public abstract void writeMapEntry(FieldWriter writer, Map.Entry<?, ?> entry) throws IOException;

  public abstract Object parseExtension(Object obj, s input, GeneratedMessageLite.GeneratedExtension<?, ?> generatedExtension, ExtensionRegistryLite extensionRegistryLite, q0 containingType,
      Object flags, g2 schema)throws IOException;
}
