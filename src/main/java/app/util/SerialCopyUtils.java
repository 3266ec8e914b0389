/*
 * Copies an object graph by serializing it to a byte array and reading it straight back, so the
 * copy shares no mutable objects with the source.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerialCopyUtils {
  //用序列化创建新对象，并实现深copy

  public static Object deepCopy(Object src) {
    Object dest = null;
    try {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
      // Every object reachable from src must be Serializable, or writeObject throws; the error is
      // printed and null is returned. Transient fields come back with default values, and a null
      // src copies to null.
      objectOutputStream.writeObject(src);

      //将流序列化成对象

      ByteArrayInputStream byteArrayInputStream =
          new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
      ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
      dest = objectInputStream.readObject();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    return dest;
  }
}
