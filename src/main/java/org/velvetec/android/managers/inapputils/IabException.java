/*
 * Exception carrying an IabResult. Every constructor leads to the one taking a result and cause,
 * which uses the result's message as the exception message.
 */
package org.velvetec.android.managers.inapputils;

public class IabException extends Exception
{
	IabResult mResult ;

	public IabException( IabResult r )
	{
		this( r, null ) ;
	}

	public IabException( int response, String message )
	{
		this( new IabResult( response, message ) ) ;
	}

	public IabException( IabResult r, Exception cause )
	{
		super( r.getMessage(), cause ) ;
		mResult = r ;
	}

	public IabException( int response, String message, Exception cause )
	{
		this( new IabResult( response, message ), cause ) ;
	}

	/** Returns the IabResult associated with this exception. */
	public IabResult getResult() { return mResult; }
}
