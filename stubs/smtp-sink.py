#!/usr/bin/env python3
# Stand-in for the shop's mail server (Profit & Loss "Send"): a local SMTP sink that appends every
# message it receives, with its envelope, to a file. Needs Python 3.11 or older (module smtpd).
# Usage: python3 stubs/smtp-sink.py [port] [file]   (defaults: 2525, stubs/mail.txt)
# Point the program at it: -Dmail.smtp.host=localhost -Dmail.smtp.port=<port>
import asyncore, smtpd, sys

port = int(sys.argv[1]) if len(sys.argv) > 1 else 2525
path = sys.argv[2] if len(sys.argv) > 2 else 'stubs/mail.txt'


class Sink(smtpd.SMTPServer):
    def process_message(self, peer, mailfrom, rcpttos, data, **kwargs):
        with open(path, 'a') as f:
            f.write('MAIL FROM: %s\nRCPT TO: %s\n%s\n\n' % (mailfrom, ', '.join(rcpttos), data))


Sink(('localhost', port), None, decode_data=True)
print('SMTP sink on port %d, writing %s' % (port, path), flush=True)
asyncore.loop()
