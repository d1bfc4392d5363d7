/*
 * A plain bean of eight string fields, any of which may be null, that travels between screens as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, because a
 * parcel is read back by position. A new field goes at the same place in both. CREATOR is the hook
 * Android uses to rebuild a Track from a parcel, for example when an intent extra is read.
 */
package xx.movie.video.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video as the track menu, the player and the app's own lists hand it on.
 */
public class Track implements Parcelable {
	private String id;
	private String title;
	/**
	 * The video's file location; MySql and the track menu use it as the identity of a video.
	 */
	private String path;
	private String type;
	private String duration;
	private String publishedAt;
	private String channelId;
	private String channelTitle;

	public Track() {
	}

	/**
	 * Reads in exactly writeToParcel's order: id, title, path, type, duration, publishedAt,
	 * channelId, channelTitle.
	 */
	protected Track(Parcel in) {
		id = in.readString();
		title = in.readString();
		path = in.readString();
		type = in.readString();
		duration = in.readString();
		publishedAt = in.readString();
		channelId = in.readString();
		channelTitle = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(path);
		dest.writeString(type);
		dest.writeString(duration);
		dest.writeString(publishedAt);
		dest.writeString(channelId);
		dest.writeString(channelTitle);
	}

	@Override
	public int describeContents() {
		// 0 because no field is a file descriptor.
		return 0;
	}

	public static final Creator<Track> CREATOR = new Creator<Track>() {
		@Override
		public Track createFromParcel(Parcel in) {
			return new Track(in);
		}

		@Override
		public Track[] newArray(int size) {
			return new Track[size];
		}
	};

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getPublishedAt() {
		return publishedAt;
	}

	public void setPublishedAt(String publishedAt) {
		this.publishedAt = publishedAt;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getChannelTitle() {
		return channelTitle;
	}

	public void setChannelTitle(String channelTitle) {
		this.channelTitle = channelTitle;
	}
}
