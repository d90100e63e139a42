package syreRio;

import javax.swing.JTextField;

/**
 * Text field holding a whole number.
 */
public class WholeNumberField extends JTextField
{
    public WholeNumberField(int value,int columns)
    {
        super(Integer.toString(value),columns);
    }

    /** Returns the number in the field, or 0 when it does not hold one. */
    public int getValue()
    {
        try
        {
            return Integer.parseInt(getText().trim());
        }
        catch(NumberFormatException e)
        {
            return 0;
        }
    }
}
