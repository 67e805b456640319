/*
 * Guava predicate that UuidResolver uses to drop names for which TimeText.isEmpty is true.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NonBlankNamePredicate implements Predicate
{
    @Override
    public boolean apply(Object input)
    {
        // Non-String input fails with a ClassCastException.
        return this.isValidName((String)input);
    }

    public boolean isValidName(String name)
    {
        if (!TimeText.isEmpty(name))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
