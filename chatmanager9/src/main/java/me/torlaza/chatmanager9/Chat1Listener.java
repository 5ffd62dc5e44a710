/*
 * Declares an empty public class with no fields, methods or handlers.
 */
package me.torlaza.chatmanager9;

public class Chat1Listener 
{
}
