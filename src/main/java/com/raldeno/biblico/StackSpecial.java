/*
 * Keeps Special records in last-in, first-out order on a list whose index 0 is the top. pop and
 * peek return null when the stack is empty instead of throwing.
 */
package com.raldeno.biblico;

import java.util.ArrayList;
import java.util.List;

public class StackSpecial {

    private List<Special> stack;

    public StackSpecial() {
       stack = new ArrayList<Special>();
    }

    public void push(Special i) {
        stack.add(0, i);
    }

    public Special pop () {

        Special item = null;

        if ( !stack.isEmpty() ) {
            item = stack.get(0);
            stack.remove(0);
        }

        return item;

    }

    public Special peek()  {
        return (stack.isEmpty()) ? null : stack.get(0);
    }

    public boolean isEmpty(){
        return stack.isEmpty();
    }
}
