package unnamed;

import java.util.List;

/** A list of users shown in an activity (the followings strip). */
public final class UserListHolder {

    public final Object activity;
    public final List users;

    public UserListHolder(Object activity, List users) {
        this.activity = activity;
        this.users = users;
    }
}
