// Stand-in for Play services' ApiExceptionMapper (not served): handed to SignInClient, unused here.
package errors;

public class ExceptionMapper {
    public ExceptionMapper() {
    }
}
