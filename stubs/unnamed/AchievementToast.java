// Stand-in for the host game's achievement pop-up: remembers the last achievement shown.
package unnamed;

public class AchievementToast {
    private Achievement achievement;
    private boolean hint;

    public void showUnlocked(Achievement achievement) {
        this.achievement = achievement;
        this.hint = false;
    }

    public void showHint(Achievement achievement) {
        this.achievement = achievement;
        this.hint = true;
    }

    public Achievement getAchievement() {
        return this.achievement;
    }

    public boolean isHint() {
        return this.hint;
    }
}
