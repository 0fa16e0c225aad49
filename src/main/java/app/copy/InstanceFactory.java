/*
 * Contract for producing a new object of a given class at runtime.
 */
package app.copy;

public interface InstanceFactory {

    Object create(Class clazz);
}
