/*
 * Callback interface that receives a single float value through accept.
 */
package app.favourite;

public interface FloatListener {
  void accept(float value);
}
