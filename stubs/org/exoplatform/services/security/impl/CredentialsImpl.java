package org.exoplatform.services.security.impl;

/**
 * Stand-in for the eXo credentials: a user id.
 */
public class CredentialsImpl
{

    private final String userID;

    public CredentialsImpl(String userID)
    {
        this.userID = userID;
    }

    public String getUserID()
    {
        return userID;
    }
}
