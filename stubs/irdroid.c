/*
 * Stand-in for the native library "irdroid" that com.selvavel.irdroid.Lirc loads: the original
 * can't be had, so this small replacement, written from Lirc's callers, does its work through JNI.
 *
 * parse() reads a LIRC configuration file (lircd.conf); getIrBuffer() turns one of its codes into
 * audio for an IR emitter on the headphone jack: 44100 frames a second, 8-bit unsigned stereo, 128
 * is silence. A pulse is a carrier at half the remote's frequency with the channels in opposite
 * phase, so that two LEDs wired opposite ways light in turn at the full frequency.
 */
#include <ctype.h>
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define RATE		44100
#define LEAD_FRAMES	1050	/* the 2100 bytes that MainActivity's REPEAT_GAP leaves out of a repeat */

struct code
{
	char *name;
	unsigned long long value;
	int *raw;	/* pulse, space, pulse, ... in microseconds; NULL for a code from "begin codes" */
	int nraw;
};

struct remote
{
	char *name;
	int bits, pre_bits, post_bits;
	unsigned long long pre, post;
	int header[2], one[2], zero[2], ptrail, gap, frequency;
	struct code *codes;
	int ncodes;
};

static struct remote *remotes;
static int nremotes;

static void free_remotes(struct remote *list, int n)
{
	for (int i = 0; i < n; i++)
	{
		for (int j = 0; j < list[i].ncodes; j++)
		{
			free(list[i].codes[j].name);
			free(list[i].codes[j].raw);
		}
		free(list[i].codes);
		free(list[i].name);
	}
	free(list);
}

/* A decimal or 0x hex number, the whole token; returns 0 when it is not one. */
static int number(const char *s, unsigned long long *out)
{
	int hex = s[0] == '0' && (s[1] == 'x' || s[1] == 'X');
	const char *digits = hex ? s + 2 : s;
	char *end;
	if (!(hex ? isxdigit((unsigned char) *digits) : isdigit((unsigned char) *digits))) return 0;
	*out = strtoull(digits, &end, hex ? 16 : 10);
	return *end == '\0';
}

static int number_int(const char *s, int *out)
{
	unsigned long long v;
	if (!number(s, &v)) return 0;
	*out = (int) v;
	return 1;
}

static struct code *add_code(struct remote *r, const char *name)
{
	r->codes = realloc(r->codes, (r->ncodes + 1) * sizeof(struct code));
	struct code *c = &r->codes[r->ncodes++];
	memset(c, 0, sizeof *c);
	c->name = strdup(name);
	return c;
}

/* Reads a parameter line of a remote; lines it does not know are skipped. Returns 0 on a bad number. */
static int remote_line(struct remote *r, char **tok, int n)
{
	const char *key = tok[0];
	if (n < 2) return 1;
	if (strcmp(key, "name") == 0)
	{
		free(r->name);
		r->name = strdup(tok[1]);
		return 1;
	}
	if (strcmp(key, "bits") == 0) return number_int(tok[1], &r->bits);
	if (strcmp(key, "pre_data_bits") == 0) return number_int(tok[1], &r->pre_bits);
	if (strcmp(key, "post_data_bits") == 0) return number_int(tok[1], &r->post_bits);
	if (strcmp(key, "pre_data") == 0) return number(tok[1], &r->pre);
	if (strcmp(key, "post_data") == 0) return number(tok[1], &r->post);
	if (strcmp(key, "ptrail") == 0) return number_int(tok[1], &r->ptrail);
	if (strcmp(key, "gap") == 0) return number_int(tok[1], &r->gap);
	if (strcmp(key, "frequency") == 0) return number_int(tok[1], &r->frequency);
	int *pair = strcmp(key, "header") == 0 ? r->header : strcmp(key, "one") == 0 ? r->one : strcmp(key, "zero") == 0 ? r->zero : NULL;
	if (pair != NULL) return n >= 3 && number_int(tok[1], &pair[0]) && number_int(tok[2], &pair[1]);
	return 1; /* flags and any other line: read, not used */
}

/* Parses the file into a new list; returns its remote count, or 0 (and no list) on any error. */
static int read_file(const char *path, struct remote **out)
{
	enum { OUTSIDE, REMOTE, CODES, RAW } state = OUTSIDE;
	struct remote *list = NULL;
	struct remote *r = NULL;
	struct code *raw = NULL;
	int n = 0, ok = 1;
	char line[4096];
	FILE *f = fopen(path, "r");
	if (f == NULL) return 0;

	while (ok && fgets(line, sizeof line, f) != NULL)
	{
		char *hash = strchr(line, '#');
		if (hash != NULL) *hash = '\0';
		char *tok[64];
		int ntok = 0;
		for (char *t = strtok(line, " \t\r\n"); t != NULL && ntok < 64; t = strtok(NULL, " \t\r\n"))
			tok[ntok++] = t;
		if (ntok == 0) continue;
		int begin = strcmp(tok[0], "begin") == 0 && ntok > 1;
		int end = strcmp(tok[0], "end") == 0 && ntok > 1;

		switch (state)
		{
		case OUTSIDE:
			if (begin && strcmp(tok[1], "remote") == 0)
			{
				list = realloc(list, (n + 1) * sizeof(struct remote));
				r = &list[n++];
				memset(r, 0, sizeof *r);
				r->name = strdup("");
				r->frequency = 38000;
				state = REMOTE;
			}
			break;
		case REMOTE:
			if (end && strcmp(tok[1], "remote") == 0) state = OUTSIDE;
			else if (begin && strcmp(tok[1], "codes") == 0) state = CODES;
			else if (begin && strcmp(tok[1], "raw_codes") == 0)
			{
				state = RAW;
				raw = NULL;
			}
			else ok = remote_line(r, tok, ntok);
			break;
		case CODES:
			if (end && strcmp(tok[1], "codes") == 0) state = REMOTE;
			else
			{
				unsigned long long value;
				ok = ntok > 1 && number(tok[1], &value);
				if (ok) add_code(r, tok[0])->value = value;
			}
			break;
		case RAW:
			if (end && strcmp(tok[1], "raw_codes") == 0) state = REMOTE;
			else if (strcmp(tok[0], "name") == 0 && ntok > 1) raw = add_code(r, tok[1]);
			else
			{
				ok = raw != NULL;
				for (int i = 0; ok && i < ntok; i++)
				{
					int d;
					ok = number_int(tok[i], &d);
					if (ok)
					{
						raw->raw = realloc(raw->raw, (raw->nraw + 1) * sizeof(int));
						raw->raw[raw->nraw++] = d;
					}
				}
			}
			break;
		}
	}
	fclose(f);

	if (!ok || state != OUTSIDE || n == 0)
	{
		free_remotes(list, n);
		return 0;
	}
	*out = list;
	return n;
}

static struct remote *find_remote(JNIEnv *env, jstring device)
{
	const char *name = (*env)->GetStringUTFChars(env, device, NULL);
	struct remote *found = NULL;
	for (int i = 0; i < nremotes && found == NULL; i++)
		if (strcmp(remotes[i].name, name) == 0) found = &remotes[i];
	(*env)->ReleaseStringUTFChars(env, device, name);
	return found;
}

static jobjectArray names(JNIEnv *env, int n, const char *(*name)(int, void *), void *arg)
{
	jobjectArray array = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
	for (int i = 0; i < n; i++)
	{
		jstring s = (*env)->NewStringUTF(env, name(i, arg));
		(*env)->SetObjectArrayElement(env, array, i, s);
		(*env)->DeleteLocalRef(env, s);
	}
	return array;
}

static const char *remote_name(int i, void *arg)
{
	return remotes[i].name;
}

static const char *code_name(int i, void *arg)
{
	return ((struct remote *) arg)->codes[i].name;
}

/* The audio being built: 2 bytes a frame. */
struct wave
{
	unsigned char *data;
	size_t frames, size;
};

static void emit_frames(struct wave *w, long frames, int pulse, int frequency)
{
	if (frames <= 0) return;
	if (w->frames + frames > w->size)
	{
		w->size = (w->frames + frames) * 2;
		w->data = realloc(w->data, w->size * 2);
	}
	for (long k = 0; k < frames; k++)
	{
		int left = pulse ? 128 + (int) lround(127 * cos(2 * M_PI * (frequency / 2.0) * k / RATE)) : 128;
		w->data[2 * (w->frames + k)] = (unsigned char) left;
		w->data[2 * (w->frames + k) + 1] = (unsigned char) (pulse ? 255 - left : 128);
	}
	w->frames += frames;
}

/* A pulse or space of d microseconds lasts round(d * 44100 / 1000000) frames. */
static void emit(struct wave *w, int microseconds, int pulse, int frequency)
{
	emit_frames(w, lround(microseconds * (double) RATE / 1000000.0), pulse, frequency);
}

static void emit_bits(struct wave *w, const struct remote *r, unsigned long long value, int bits)
{
	for (int i = bits - 1; i >= 0; i--)
	{
		const int *bit = (value >> i) & 1 ? r->one : r->zero;
		emit(w, bit[0], 1, r->frequency);
		emit(w, bit[1], 0, r->frequency);
	}
}

JNIEXPORT jint JNICALL Java_com_selvavel_irdroid_Lirc_parse(JNIEnv *env, jobject self, jstring path)
{
	const char *file = (*env)->GetStringUTFChars(env, path, NULL);
	struct remote *list = NULL;
	int n = read_file(file, &list);
	(*env)->ReleaseStringUTFChars(env, path, file);
	if (n > 0)
	{
		free_remotes(remotes, nremotes);
		remotes = list;
		nremotes = n;
	}
	return n;
}

JNIEXPORT jobjectArray JNICALL Java_com_selvavel_irdroid_Lirc_getDeviceList(JNIEnv *env, jobject self)
{
	return names(env, nremotes, remote_name, NULL);
}

JNIEXPORT jobjectArray JNICALL Java_com_selvavel_irdroid_Lirc_getCommandList(JNIEnv *env, jobject self, jstring device)
{
	struct remote *r = find_remote(env, device);
	return r == NULL ? NULL : names(env, r->ncodes, code_name, r);
}

JNIEXPORT jbyteArray JNICALL Java_com_selvavel_irdroid_Lirc_getIrBuffer(JNIEnv *env, jobject self, jstring device, jstring command)
{
	struct remote *r = find_remote(env, device);
	if (r == NULL) return NULL;
	const char *name = (*env)->GetStringUTFChars(env, command, NULL);
	struct code *c = NULL;
	for (int i = 0; i < r->ncodes && c == NULL; i++)
		if (strcmp(r->codes[i].name, name) == 0) c = &r->codes[i];
	(*env)->ReleaseStringUTFChars(env, command, name);
	if (c == NULL) return NULL;

	struct wave w = { NULL, 0, 0 };
	emit_frames(&w, LEAD_FRAMES, 0, 0);
	if (c->raw != NULL)
	{
		for (int i = 0; i < c->nraw; i++)
			emit(&w, c->raw[i], i % 2 == 0, r->frequency);
	}
	else
	{
		emit(&w, r->header[0], 1, r->frequency);
		emit(&w, r->header[1], 0, r->frequency);
		emit_bits(&w, r, r->pre, r->pre_bits);
		emit_bits(&w, r, c->value, r->bits);
		emit_bits(&w, r, r->post, r->post_bits);
		emit(&w, r->ptrail, 1, r->frequency);
	}
	emit(&w, r->gap, 0, r->frequency);

	jbyteArray out = (*env)->NewByteArray(env, (jsize) (w.frames * 2));
	(*env)->SetByteArrayRegion(env, out, 0, (jsize) (w.frames * 2), (const jbyte *) w.data);
	free(w.data);
	return out;
}
