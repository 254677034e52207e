/*
 * Empty public class that declares no fields, constructors or methods.
 */
package by.com.bratetra.facesim;

public class DataBindingTriggerClass {
}
