package galsavik;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Completes what is typed into a field from a list of words: the rest of the first word that starts with the
 * typed text (any case) is added and selected; CommitAction accepts it.
 */
public class AutocompleteLatest implements DocumentListener
{
    private final JTextField textField;
    private final List<String> keywords;
    private boolean completing;
    private boolean inserting;

    public AutocompleteLatest(JTextField textField, List<String> keywords) {
        this.textField = textField;
        this.keywords = keywords;
    }

    public void insertUpdate(DocumentEvent ev) {
        final int pos = ev.getOffset() + ev.getLength();
        if (inserting || ev.getLength() != 1 || pos != ev.getDocument().getLength()) {
            return;
        }
        String prefix = textField.getText().toUpperCase();
        for (String word : keywords) {
            if (word.length() > pos && word.toUpperCase().startsWith(prefix)) {
                final String rest = word.substring(pos);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        inserting = true;
                        try {
                            textField.getDocument().insertString(pos, rest, null);
                            textField.setCaretPosition(pos + rest.length());
                            textField.moveCaretPosition(pos);
                            completing = true;
                        }
                        catch (BadLocationException e) {
                        }
                        inserting = false;
                    }
                });
                return;
            }
        }
    }

    public void removeUpdate(DocumentEvent ev) {
        completing = false;
    }

    public void changedUpdate(DocumentEvent ev) {
    }

    /** TAB: accepts the completion, or moves the focus on when nothing is being completed. */
    public class CommitAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent ev) {
            if (completing) {
                completing = false;
                textField.setCaretPosition(textField.getText().length());
            }
            else {
                textField.transferFocus();
            }
        }
    }
}
